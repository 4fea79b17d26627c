/*
 * Pages through a fixed list of ImageViews endlessly. It reports a huge page count and maps each
 * page position onto the list by modulo. The same views are reused, so each one is moved into the
 * container when its page is created.
 */
package app.audio.list;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private ArrayList<ImageView> images;

    public ImagePagerAdapter(ArrayList<ImageView> images){
        this.images = images;
    }

    @Override
    public int getCount() {
        // The huge count lets swiping continue for a practically endless number of pages.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //取模得到循环的图片位置
        int rest = position % images.size();
        // Handles a negative remainder; for example, -1 with 3 images gives -1, which becomes 2.
        // The list must hold at least one image, or the modulo throws.
        if (rest < 0){
            rest = images.size() + rest;
        }
        ImageView iv = images.get(rest);
        // Two pages can map to the same view, for example pages 0 and 2 with 2 images, and a view
        // can have only one parent, so it is detached first.
        ViewParent parent = iv.getParent();
        if (parent != null){
            ((ViewGroup)parent).removeView(iv);
        }
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
