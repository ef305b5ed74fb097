package taltelin.melsevenabs.classes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import taltelin.melsevenabs.R;
import taltelin.melsevenabs.helpers.Converter;

/**
 * Length picker: shows cm or inches and always answers cm. type 0 height, 1 waist, 2 hips,
 * 3 chest.
 */
public class DialogL {
    private static final int[] PRESETS = {170, 75, 95, 90};
    private static final int[] TITLES = {R.string.height, R.string.am_talia, R.string.am_bedra, R.string.grydHint};

    public DialogL(Context cont, boolean unit, int cm, Resultant resultant, int type) {
        this(cont, unit, cm, resultant, type, cont.getString(TITLES[type]));
    }

    public DialogL(Context cont, boolean unit, int cm, Resultant resultant, int type, String title) {
        final Dialog dialog = new Dialog(cont);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.length_dialog);
        ((TextView) dialog.findViewById(R.id.lTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.lVal)).setText(unit ? R.string.txt_cm : R.string.txt_in);
        final NumberPicker picker = dialog.findViewById(R.id.lNum);
        int min = type == 0 ? 100 : 40, max = type == 0 ? 250 : 200;
        picker.setMinValue(unit ? min : Converter.getInches(min));
        picker.setMaxValue(unit ? max : Converter.getInches(max));
        picker.setWrapSelectorWheel(false);
        int value = cm > 0 ? cm : PRESETS[type];
        picker.setValue(unit ? value : Converter.getInches(value));
        dialog.findViewById(R.id.lSet).setOnClickListener(v -> {
            resultant.result(unit ? picker.getValue() : Converter.getCm(picker.getValue()));
            dialog.dismiss();
        });
        dialog.findViewById(R.id.lCancel).setOnClickListener(v -> dialog.dismiss());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideBottom;
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public interface Resultant {
        void result(int cm);
    }
}
