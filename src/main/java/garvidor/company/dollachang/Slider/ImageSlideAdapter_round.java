/*
 * Pages a list of slides in a ViewPager: each position inflates a rounded layout, loads the slide
 * image with rounded corners and sets a tap action. instantiateItem binds views into the adapter's
 * own fields with ButterKnife, so those fields point at the page created last, while the click
 * listener reads the slide through its captured position. A tap first checks the slide file's
 * type: type 1 plays the file in the video player, and type 0 picks by action type among an in-app
 * course or training screen, a web link, an Instagram or Telegram profile, or a single-image
 * viewer.
 */
package garvidor.company.dollachang.Slider;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import garvidor.company.dollachang.Activities.Act_ShowPic_adpter;
import garvidor.company.dollachang.Activities.Act_VideoPlayer;
import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Models.Ser_Slider;
import garvidor.company.dollachang.R;

public class ImageSlideAdapter_round extends PagerAdapter {

    /**
     * These bound fields are overwritten by every instantiateItem call, so they are valid only
     * while that call builds its page.
     */
    @BindView(R.id.image_display_sa)
    public ImageView mImageView;
    @BindView(R.id.rlVideoView)
    public RelativeLayout rlVideoView;
    @BindView(R.id.rlClick)
    public RelativeLayout rlClick;

    /**
     * Held by reference; getCount reads its size, so the pager must be notified when the list
     * changes.
     */
    public List<Ser_Slider> slides;
    /**
     * Must be an Activity, because the Instagram, web-link and Telegram branches cast it to call
     * overridePendingTransition.
     */
    public Context context;

    public ImageSlideAdapter_round(Context context, List<Ser_Slider> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {

        View v = ((LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_slider_round, container, false);

        // Binding must happen before the fields below are used, or they still point at the
        // previously created page.
        ButterKnife.bind(this, v);

        // Only types 1 and 0 change the video overlay; any other type leaves it as the layout
        // defines it.
        if (slides.get(position).getDetail().getFile().getType() == 1) {
            rlVideoView.setVisibility(View.VISIBLE);
        } else if (slides.get(position).getDetail().getFile().getType() == 0) {
            rlVideoView.setVisibility(View.GONE);
        }
        rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The video branch builds the full address by prefixing the base file URL and
                // leaves the start to the shared startActivity call at the end.
                if (slides.get(position).getDetail().getFile().getType() == 1) {
                    String addres_file = Global.BASE_URL_FILE + slides.get(position).getDetail().getFile().getPath();
                    intent = new Intent(context, Act_VideoPlayer.class);
                    intent.putExtra("file_name", addres_file);
                    intent.putExtra("type", 1);
                } else if (slides.get(position).getDetail().getFile().getType() == 0) {
                    // Action type 0 picks a detail screen by product name and starts it only when
                    // the network is available; other product names, and no network, do nothing,
                    // and this branch always returns before the shared start.
                    if (slides.get(position).getDetail().getAction_type() == 0) {
                        if (slides.get(position).getDetail().getProduct().equals("training")) {
                            if (!Global.NetworkConnection()) {
                                return;
                            } else {
                                intent = new Intent(context, Act_Training_Single.class);
                                intent.putExtra("p_uuid", slides.get(position).getDetail().getAction_id());
                                context.startActivity(intent);
                            }
                        } else if (slides.get(position).getDetail().getProduct().equals("course")) {
                            if (!Global.NetworkConnection()) {
                                return;
                            } else {
                                intent = new Intent(context, Act_Course_Single.class);
                                intent.putExtra("p_uuid", slides.get(position).getDetail().getAction_id());
                                context.startActivity(intent);
                            }
                        }
                        return;
                    } else if (slides.get(position).getDetail().getAction_type() == 2) {
                        // The app-specific "_u" URL is tried in the Instagram app first; if that
                        // app is missing, the plain profile URL is opened by whatever handles it.
                        Uri uri = Uri.parse(new StringBuilder("http://instagram.com/_u/").append(slides.get(position).getDetail().getAction_id()).toString());
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("com.instagram.android");
                        try {
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                            return;
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://instagram.com/").append(slides.get(position).getDetail().getAction_id()).toString())));
                            ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                            return;
                        }
                    } else if (slides.get(position).getDetail().getAction_type() == 4) {
                        // Action type 4 is the only type-0 branch that reaches the shared
                        // startActivity at the end, passing the slide's image path as a one-item
                        // list.
                        ArrayList<String> img_url = new ArrayList<>();
                        img_url.add(slides.get(position).getImagePath());
                        intent = new Intent(context, Act_ShowPic_adpter.class);
                        // The list holds a single image, so the count is 1 and the position is 0.
                        intent.putExtra("img_count", 1);
                        intent.putExtra("img_position", 0);
                        intent.putStringArrayListExtra("img_url", img_url);
                    } else if (slides.get(position).getDetail().getAction_type() == 1) {
                        String url = String.valueOf(slides.get(position).getDetail().getAction_id());
                        if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "www." + url;
                        }
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "http://" + url;
                        }
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(android.net.Uri.parse(url));
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        return;
                    } else if (slides.get(position).getDetail().getAction_type() == 3) {
                        String url = String.valueOf(slides.get(position).getDetail().getAction_id());
                        intent = new Intent(Intent.ACTION_VIEW);
                        // The Telegram app is tried first through setPackage; without it, the same
                        // URL is opened by any handler.
                        intent.setData(Uri.parse("http://telegram.me/" + url));
                        intent.setPackage("org.telegram.messenger");

                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + url)));
                        }
                        ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                // Reached only by the video branch and the action type 4 image branch; every other
                // branch has already returned.
                context.startActivity(intent);
            }
        });
        // Loads the base file URL plus the slide's image path with a 30-pixel corner radius;
        // DiskCacheStrategy.ALL caches both the downloaded data and the rounded result.
        Glide.with(context)
                .load(Global.BASE_URL_FILE + slides.get(position).getImagePath())
                .placeholder(R.drawable.ic_placholder_large)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageView);
        // The inflated view is both added to the pager and returned as the page key, which
        // isViewFromObject compares by identity.
        container.addView(v);
        return v;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // Page keys are the page views themselves, so identity is enough.
        return v == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

}
