// Stand-in for the JRSpinner library (no registry serves it here): an EditText that, when tapped,
// opens a dialog listing its items. One choice sets the text and calls OnItemClickListener with
// its position; with jrs_multiple="true" in the layout several items are checked, and OK sets the
// text and calls OnSelectMultipleListener with the positions in order.
package jrizani.jrspinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog is built on each tap from the current items, checks and listeners. setItems and clear
 * reset every check. Multiple choice edits a copy of the checks, so Cancel keeps the earlier ones.
 * jrs_multiple is matched by attribute name alone, whatever its namespace.
 */
public class JRSpinner extends AppCompatEditText {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnSelectMultipleListener {
        void onMultipleSelected(List<Integer> selectedPositions);
    }

    private final boolean multiple;
    private String[] items = new String[0];
    private boolean[] checked = new boolean[0];
    private String title;
    private OnItemClickListener itemClickListener;
    private OnSelectMultipleListener multipleListener;

    public JRSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean many = false;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("jrs_multiple".equals(attrs.getAttributeName(i))) {
                many = attrs.getAttributeBooleanValue(i, false);
            }
        }
        multiple = many;
        setFocusable(false);
        setCursorVisible(false);
    }

    public void setItems(String[] items) {
        this.items = items;
        this.checked = new boolean[items.length];
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExpandTint(int colorRes) {
        TextViewCompat.setCompoundDrawableTintList(this,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }

    /** Forgets the choices made so far. */
    public void clear() {
        checked = new boolean[items.length];
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnSelectMultipleListener(OnSelectMultipleListener listener) {
        this.multipleListener = listener;
    }

    /** The app's own click listener runs first, then the list opens. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        showDialog();
        return handled;
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(title);
        if (multiple) {
            boolean[] pending = checked.clone();
            builder.setMultiChoiceItems(items, pending, (dialog, which, isChecked) -> pending[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        checked = pending;
                        List<Integer> positions = new ArrayList<>();
                        List<String> names = new ArrayList<>();
                        for (int i = 0; i < items.length; i++) {
                            if (checked[i]) {
                                positions.add(i);
                                names.add(items[i]);
                            }
                        }
                        setText(TextUtils.join(" - ", names));
                        if (multipleListener != null) {
                            multipleListener.onMultipleSelected(positions);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null);
        } else {
            builder.setItems(items, (dialog, which) -> {
                setText(items[which]);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(which);
                }
            });
        }
        builder.show();
    }
}
