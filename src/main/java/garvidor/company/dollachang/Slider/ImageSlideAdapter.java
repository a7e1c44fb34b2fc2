package garvidor.company.dollachang.Slider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import butterknife.BindView;
import garvidor.company.dollachang.Models.Ser_Slider;
import garvidor.company.dollachang.R;

/**
 * The slider of the home and product screens: the pages and tap routing of ImageSlideAdapter_round,
 * plus the rlshadow overlay. type is the hosting screen: "main", "training" or "course"; on the
 * product screens the image sits under the toolbar, so rlshadow is shown there.
 */
public class ImageSlideAdapter extends ImageSlideAdapter_round {

    @BindView(R.id.rlshadow)
    public RelativeLayout rlshadow;

    public String type;

    public ImageSlideAdapter(Context context, List<Ser_Slider> slides, String type) {
        super(context, slides);
        this.type = type;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        View v = super.instantiateItem(container, position);
        rlshadow.setVisibility("main".equals(type) ? View.GONE : View.VISIBLE);
        return v;
    }
}
