/*
 * Click handler whose action depends on idx: 0 dismisses a color picker dialog, and any other
 * value passes the click to a sticker view's delete handling.
 */
package app.ui.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.quaverel.imagetopdfconverter.colorpicker.ColorPickerDialog;
import com.quaverel.imagetopdfconverter.stickerView.StickerView;

import kotlin.jvm.internal.Intrinsics;

public final class DialogStickerClickListener implements View.OnClickListener {

    public final Object obj;

    public final int idx;

    public DialogStickerClickListener(Object obj, int idx) {
        this.idx = idx;
        this.obj = obj;
    }

    @Override
    public void onClick(View v) {
        // obj must match idx, a color picker dialog for 0 and a StickerView otherwise, or the cast
        // throws ClassCastException.
        switch (this.idx) {
            case 0:
                DialogFragment dialog = (ColorPickerDialog) obj;
                ColorPickerDialog.ColorPickerDialogCompanion colorPickerInstance = ColorPickerDialog.COMPANION;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            default:
                StickerView.handleDeleteClick((StickerView) obj, v);
        }
    }
}
