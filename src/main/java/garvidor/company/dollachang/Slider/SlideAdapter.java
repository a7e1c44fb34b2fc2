/*
 * Shows a list of image paths as pager pages, each page a TouchImageView with a loading spinner.
 * instantiateItem binds the page views into adapter fields, starts a Glide load of the base file
 * URL plus the path, and hides that page's spinner once the load succeeds or fails. Pages are
 * keyed by their own views, which destroyItem removes from the container.
 */
package garvidor.company.dollachang.Slider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.TouchImageView;
import garvidor.company.dollachang.R;

public class SlideAdapter extends PagerAdapter {
    @BindView(R.id.image_complete)
    public TouchImageView imgHelp;
    public Context context;
    public List<String> imageUrls;
    @BindView(R.id.pvLoading_view)
    public AVLoadingIndicatorView pvLoading_view;

    public SlideAdapter(Context context, List<String> imageUrls, List<String> title) {
        this.context = context;
        this.imageUrls = imageUrls;

    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        View v = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.touch, container, false);
        ButterKnife.bind(this,v);
        // Copied into a final local because the field is rebound for each new page, while the
        // listener must hide the spinner of this page only.
        final AVLoadingIndicatorView pageLoadingView = pvLoading_view;

        // Entries in imageUrls are relative paths appended to the base file URL.
        Glide.with(context).load(Global.BASE_URL_FILE + imageUrls.get(position))
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pageLoadingView.setVisibility(View.GONE);
                        // Returning false leaves the rest of the failure handling to Glide.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        pageLoadingView.setVisibility(View.GONE);
                        // Returning false lets Glide still set the drawable into the image view.
                        return false;
                    }
                })
                .into(imgHelp);

        // The returned view is also the key that isViewFromObject compares by identity.
        container.addView(v);
        return v;
    }


    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        return v == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
