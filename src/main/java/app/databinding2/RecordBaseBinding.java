package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.audio.join.listener.AudioJoinActionListener;
import app.audio.join.task.AudioJoinViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Base for bindings with a swipe list and a content container. The subclass must pass both views
 * up at construction, before its own fields are set.
 */
public abstract class RecordBaseBinding extends ViewDataBinding {

    public AudioJoinActionListener primaryModel;
    public AudioJoinViewModel secondaryModel;

    public final SwipeRecyclerView recyclerView;

    public final LinearLayout contentContainer;


    public RecordBaseBinding(Object bindingComponent, View root, int localFieldCount,
                             SwipeRecyclerView recyclerView, LinearLayout contentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.contentContainer = contentContainer;
    }

    public abstract void setSecondaryModel(AudioJoinViewModel model);

    public abstract void setPrimaryModel(AudioJoinActionListener model);

}
