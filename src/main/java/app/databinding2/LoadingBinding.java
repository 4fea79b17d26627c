/*
 * Declares the shape of a binding over a frame, a content container, a progress bar and a message
 * text. A subclass passes the views it finds to the constructor, which keeps them in final fields.
 * The subclass implements setState to take the OutActionListener held in state.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.OutActionListener;

public abstract class LoadingBinding extends ViewDataBinding
{

	public final FrameLayout frameLayout;
	public final LinearLayout contentLayout;
	public final ProgressBar progressBar;
	public final TextView messageView;

	public OutActionListener state;
	
	public LoadingBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout,
							 LinearLayout contentLayout, ProgressBar progressBar, TextView messageView)
	{
		super(bindingComponent, root, localFieldCount);
		this.frameLayout = frameLayout;
		this.contentLayout = contentLayout;
		this.progressBar = progressBar;
		this.messageView = messageView;

	}


	public abstract void setState(OutActionListener state);

}
