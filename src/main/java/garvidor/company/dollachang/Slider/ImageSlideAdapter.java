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

/**
 * Pager over slides, the square-cornered sibling of ImageSlideAdapter_round: same page layout
 * ids plus rlshadow, same tap routing. type is the hosting screen: "main", "training" or
 * "course". On the product screens ("training", "course") the image sits under the toolbar, so
 * the rlshadow overlay is shown there; on "main" it is hidden.
 */
public class ImageSlideAdapter extends PagerAdapter {

    @BindView(R.id.image_display_sa)
    public ImageView mImageView;
    @BindView(R.id.rlVideoView)
    public RelativeLayout rlVideoView;
    @BindView(R.id.rlClick)
    public RelativeLayout rlClick;
    @BindView(R.id.rlshadow)
    public RelativeLayout rlshadow;

    public List<Ser_Slider> slides;
    public Context context;
    public String type;

    public ImageSlideAdapter(Context context, List<Ser_Slider> slides, String type) {
        this.context = context;
        this.slides = slides;
        this.type = type;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {

        View v = ((LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_slider, container, false);

        // The bound fields belong to the adapter, not the page, so each call points them at the
        // newest page. They are used only within this call.
        ButterKnife.bind(this, v);

        rlshadow.setVisibility("main".equals(type) ? View.GONE : View.VISIBLE);

        // File type 1 shows the video overlay and type 0 hides it.
        if (slides.get(position).getDetail().getFile().getType() == 1) {
            rlVideoView.setVisibility(View.VISIBLE);
        } else if (slides.get(position).getDetail().getFile().getType() == 0) {
            rlVideoView.setVisibility(View.GONE);
        }
        rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSlideClick(slides.get(position));
            }
        });
        Glide.with(context)
                .load(Global.BASE_URL_FILE + slides.get(position).getImagePath())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_placholder_large)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mImageView);
        container.addView(v);
        return v;
    }

    /**
     * Video slides (file type 1) open the player. Other slides (file type 0) follow their action
     * type: 0 a training or course page (only online), 1 a web link, 2 an Instagram profile,
     * 3 a Telegram link, 4 the image full screen.
     */
    public void onSlideClick(Ser_Slider slide) {
        Ser_Slider.Obj_Detail detail = slide.getDetail();
        Intent intent;
        if (detail.getFile().getType() == 1) {
            intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", Global.BASE_URL_FILE + detail.getFile().getPath());
            intent.putExtra("type", 1);
            context.startActivity(intent);
            return;
        }
        if (detail.getFile().getType() != 0) return;
        String actionId = String.valueOf(detail.getAction_id());
        switch (detail.getAction_type()) {
            case 0:
                if (!Global.NetworkConnection()) return;
                if (detail.getProduct().equals("training")) {
                    intent = new Intent(context, Act_Training_Single.class);
                } else if (detail.getProduct().equals("course")) {
                    intent = new Intent(context, Act_Course_Single.class);
                } else {
                    return;
                }
                intent.putExtra("p_uuid", detail.getAction_id());
                context.startActivity(intent);
                return;
            case 1:
                String url = actionId;
                if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "www." + url;
                }
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
            case 2:
                startAppOrWeb("http://instagram.com/_u/" + actionId, "com.instagram.android",
                        "http://instagram.com/" + actionId);
                break;
            case 3:
                startAppOrWeb("http://telegram.me/" + actionId, "org.telegram.messenger",
                        "http://telegram.me/" + actionId);
                break;
            case 4:
                ArrayList<String> img_url = new ArrayList<>();
                img_url.add(slide.getImagePath());
                intent = new Intent(context, Act_ShowPic_adpter.class);
                intent.putExtra("img_count", 1);
                intent.putExtra("img_position", 1);
                intent.putStringArrayListExtra("img_url", img_url);
                context.startActivity(intent);
                return;
            default:
                return;
        }
        // The link actions (1-3) open with the scale animation; context must be an Activity.
        ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /** Opens the link in the given app, or in any viewer when that app is missing. */
    public void startAppOrWeb(String appUrl, String appPackage, String webUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
        intent.setPackage(appPackage);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    @Override
    public int getCount() {
        return slides.size();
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
