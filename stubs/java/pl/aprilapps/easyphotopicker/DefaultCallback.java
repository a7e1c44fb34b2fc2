// Stand-in for DefaultCallback of com.github.jkwiecien:EasyImage 1.3.x, which no registry serves here.
package pl.aprilapps.easyphotopicker;

import java.io.File;

/** Callbacks with empty error and cancel handlers; only onImagePicked must be written. */
public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
