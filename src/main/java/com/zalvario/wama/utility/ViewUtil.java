/*
 * Helpers that configure Android views by hand: toggling EditText editability, converting
 * density-independent units to pixels, filling a LinearLayout with tinted category labels, and
 * building or reading back the rows of custom-field inputs for a Product. addCustomFieldsToLayout
 * and getCustomFields share one row shape: a RelativeLayout whose children are an optional delete
 * button and then a TextInputLayout holding a TextInputEditText. getCustomFields finds values by
 * child position, so any change to that row shape must be made in both methods.
 */
package com.zalvario.wama.utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Category;
import com.zalvario.wama.model.CustomField;
import com.zalvario.wama.model.Product;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class ViewUtil {

    /**
     * Fallback tint for category labels whose color has no '#'.
     */
    public static final String DEFAULT_CATEGORY_COLOR = "#5cb85c";

    /**
     * Turns editing on or off and restyles the field. A read-only field that has non-blank text
     * drops its box (transparent background, text_edittext color). An editable field, or a
     * read-only one that is empty or only whitespace, gets drawable d and text_dark, so its input
     * box stays visible.
     */
    public static void setEditable(EditText target, boolean editable, Drawable d, Context context) {
        target.setEnabled(editable);
        target.setFocusable(editable);
        target.setFocusableInTouchMode(editable);
        target.setCursorVisible(editable);

        // The text is trimmed first, so a field holding only spaces counts as empty and keeps its
        // background.
        if(!editable && StringUtils.hasText(target.getText().toString().trim())) {
            target.setTextColor(ContextCompat.getColor(context, R.color.text_edittext));
            target.setBackgroundResource(R.color.transparent);
        } else {
            target.setBackgroundDrawable(d);
            target.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
        }
    }

    /**
     * Sets enabled apart from focus and cursor, so a field can stay enabled but refuse input.
     */
    public static void setEditable(EditText target, boolean enabled, boolean editable) {
        target.setEnabled(enabled);
        target.setFocusable(editable);
        target.setFocusableInTouchMode(editable);
        target.setCursorVisible(editable);
    }

    /**
     * Treats the argument as dp and returns pixels, truncated toward zero; for example 10 at
     * density 2.0 gives 20.
     */
    public static int convertPxToDp(int px, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, context.getResources().getDisplayMetrics());
    }

    /**
     * Rebuilds the label row from scratch on each call, one single-line white label per category.
     * The row is hidden (GONE) when the product has no categories.
     */
    public static void addCategoriesToView (LinearLayout layout, Product product) {
        // Clearing first keeps repeated calls from piling up duplicate labels.
        layout.removeAllViews();
        if(!CollectionUtils.isEmpty(product.getCategories())) {
            for (Category category : product.getCategories()) {
                TextView label = new TextView(layout.getContext());
                float scale = layout.getContext().getResources().getDisplayMetrics().density;
                // Adding 0.5 before the int cast rounds to the nearest pixel; 5dp at density 2.75
                // gives 13.75 + 0.5 = 14.25, so 14px.
                int pixels = (int) (5 * scale + 0.5f);
                label.setPadding(pixels, 0, pixels, (int) (1 * scale + 0.5f));
                setCategoryBackgroundColor(label, category);
                label.setTextColor(Color.WHITE);
                label.setEllipsize(TextUtils.TruncateAt.END);
                label.setMaxLines(1);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 6 here is raw pixels and is not scaled by density.
                params.setMargins(0, 0, 6, 0);
                label.setLayoutParams(params);
                label.setText(category.getName());
                layout.addView(label);
            }
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the label_category background, then tints it with the category color or the default
     * green.
     */
    private static void setCategoryBackgroundColor(TextView label, Category category){
        label.setBackgroundResource(R.drawable.label_category);
        String tintColor = DEFAULT_CATEGORY_COLOR;
        // Any value containing '#' is passed to Color.parseColor as is; null or '#'-less values
        // keep the default. parseColor throws IllegalArgumentException for text it cannot parse.
        if(category.getColor() != null && category.getColor().contains("#")){
            tintColor = category.getColor();
        }
        // mutate() gives this label its own drawable state, so the tint does not spread to other
        // views loaded from the same resource.
        DrawableCompat.setTint(label.getBackground().mutate(), Color.parseColor(tintColor));
    }

    /**
     * Reads back the custom fields currently shown in layout, in child order, then copies ids from
     * the product's fields by matching name.
     */
    public static List<CustomField> getCustomFields(Product product, ViewGroup layout) {
        List<CustomField> viewCustomFields = new ArrayList<>();
        for (int index = 0; index < layout.getChildCount(); index++){
            View view = layout.getChildAt(index);
            if(view instanceof RelativeLayout){
                RelativeLayout relativeLayout = (RelativeLayout) view;
                // Only rows with at least two children and a TextInputLayout at index 1 are read.
                // That is the editable shape from addCustomFieldsToLayout, where the delete button
                // is child 0, so read-only rows are skipped.
                if(relativeLayout.getChildCount() > 1 && relativeLayout.getChildAt(1) instanceof TextInputLayout){
                    TextInputLayout textInputLayout = (TextInputLayout) relativeLayout.getChildAt(1);
                    CustomField customField = new CustomField();
                    // The field is added before its value is looked up, so a row whose edit text
                    // cannot be found is still returned, with its value left unset.
                    customField.setName(textInputLayout.getHint().toString());
                    viewCustomFields.add(customField);
                    // Expects the edit text as the first child of a FrameLayout at index 0 of the
                    // TextInputLayout.
                    if(textInputLayout.getChildCount() > 0 && textInputLayout.getChildAt(0) instanceof FrameLayout){
                        FrameLayout frameLayout = (FrameLayout) textInputLayout.getChildAt(0);
                        if(frameLayout.getChildCount() > 0 && frameLayout.getChildAt(0) instanceof TextInputEditText){
                            TextInputEditText textInputEditText = (TextInputEditText) frameLayout.getChildAt(0);
                            customField.setValue(textInputEditText.getText().toString().trim());
                        }
                    }
                }
            }
        }
        // Matching is by name. A field shown with no product match keeps no id, and if several
        // product fields share a name, the last one's id wins.
        for(CustomField viewCustomField : viewCustomFields){
            for(CustomField productCustomField : product.getCustomFields()){
                if(productCustomField.getName() != null && productCustomField.getName().equals(viewCustomField.getName())){
                    viewCustomField.setId(productCustomField.getId());
                }
            }
        }
        return viewCustomFields;
    }

    /**
     * Replaces layout's children with one row per product custom field, each stacked below the
     * previous one. In editable mode each row gets a delete button on the right. With no fields,
     * layout is only cleared and its visibility is left as it was.
     */
    public static void addCustomFieldsToLayout (ViewGroup layout, Product product, boolean editable) {
        layout.removeAllViews();
        if(!CollectionUtils.isEmpty(product.getCustomFields())) {
            RelativeLayout lastCustomFieldLayout = null;
            for(CustomField customField: product.getCustomFields()){
                // The themed wrapper makes the row and its inputs pick up AppTheme_TextInputStyle.
                final RelativeLayout fieldLayout = new RelativeLayout(new ContextThemeWrapper(layout.getContext(), R.style.AppTheme_TextInputStyle));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // A generated id is needed so the next row's BELOW rule can refer to this row.
                fieldLayout.setId(ViewCompat.generateViewId());

                // The first row has no rule and sits at the top of the parent.
                if(lastCustomFieldLayout != null) {
                    layoutParams.addRule(RelativeLayout.BELOW, lastCustomFieldLayout.getId());
                }

                fieldLayout.setLayoutParams(layoutParams);

                TextInputEditText editText = new TextInputEditText(new ContextThemeWrapper(layout.getContext(), R.style.AppTheme_TextInputStyle));
                TextInputLayout editTextLayout = new TextInputLayout(new ContextThemeWrapper(layout.getContext(), R.style.AppTheme_TextInputStyle));
                RelativeLayout.LayoutParams editTextLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                setEditable(editText,editable,editable);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                editText.setTextColor(layout.getContext().getResources().getColor(R.color.text_input));
                editText.setText(customField.getValue());

                editTextLayout.setLayoutParams(editTextLayoutParams);
                editTextLayout.setHint(customField.getName());
                editTextLayout.addView(editText);

                // Only editable rows get the delete button, which puts the text layout at child
                // index 1, the position getCustomFields reads.
                if(editable) {
                    AppCompatImageButton deleteView = new AppCompatImageButton(layout.getContext());
                    deleteView.setId(ViewCompat.generateViewId());

                    RelativeLayout.LayoutParams imageButtonLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    imageButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    imageButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

                    deleteView.setLayoutParams(imageButtonLayoutParams);
                    deleteView.setBackgroundDrawable(AppCompatResources.getDrawable(layout.getContext(), R.drawable.ic_close_gray_24dp));

                    // Removing the row means later calls to getCustomFields no longer return that
                    // field.
                    deleteView.setOnClickListener(view -> layout.removeView(fieldLayout));
                    fieldLayout.addView(deleteView);

                    // editTextLayoutParams is already attached to editTextLayout, so these rules still
                    // take effect at layout time.
                    editTextLayoutParams.addRule(RelativeLayout.LEFT_OF, deleteView.getId());
                    // Leaves a 5dp gap between the input and the delete button.
                    editTextLayoutParams.setMargins(0, 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, layout.getContext().getResources().getDisplayMetrics()), 0);


                }

                // Added after the delete button, so in editable rows it is the second child.
                fieldLayout.addView(editTextLayout);

                layout.addView(fieldLayout);

                // Remembered so the next row can be placed below this one.
                lastCustomFieldLayout = fieldLayout;

            }
            layout.setVisibility(View.VISIBLE);
        }
    }
}
