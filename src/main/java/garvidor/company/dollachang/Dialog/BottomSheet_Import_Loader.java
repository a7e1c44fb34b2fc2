package garvidor.company.dollachang.Dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.company.dollachang.R;

/**
 * Bottom sheet offering camera or gallery for the profile photo. The picker is opened for the
 * hosting activity, whose onActivityResult passes the result to EasyImage.
 */
public class BottomSheet_Import_Loader extends BottomSheetDialogFragment {
    public Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_import_loader, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void Camera() {
        EasyImage.openCamera(getActivity(), 0);
        dismiss();
    }

    public void Gallery() {
        EasyImage.openGallery(getActivity(), 0);
        dismiss();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
