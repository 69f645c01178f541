package com.tech.android.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Class for adding fonts to
 * xml"s
 */
@SuppressWarnings("ALL")
public class Fonts {
    /**
     * Unlike the Museo paths, this has no "fonts/" prefix, so it is loaded from the asset root.
     */
    private static final String FONT_ARIAL = "ARIAL.TTF";
    public static final String FONT_MUSEO = "fonts/MUSEOSANSCYRL.OTF";
    public static final String FONT_MUSEO_1 = "fonts/MUSEOSANSCYRL_1.OTF";
    public static final String FONT_MUSEO_2 = "fonts/MUSEOSANSCYRL_2.OTF";
    public static final String FONT_MUSEO_3 = "fonts/MUSEOSANSCYRL_3.OTF";
    /**
     * Font type codes accepted by getTypeFace. Any other value yields a null typeface.
     */
    public static final int ARIAL = 1;
    public static final int MUSEO = 2;
    public static final int MUSEO_1 = 3;
    public static final int MUSEO_2 = 4;
    public static final int MUSEO_3 = 5;
    /**
     * Created lazily by getInstance, which uses no locking.
     */
    private static Fonts fonts;
    /**
     * Cache keyed by asset path, so each font file is read once per process and the same Typeface
     * object is reused afterwards.
     */
    private HashMap<String, Typeface> mHashMap;

    /**
     * Default constructor
     */
    private Fonts() {
        mHashMap = new HashMap<>();
    }

    /**
     * Singleton instance.
     *
     * @return instance
     */
    public static Fonts getInstance() {
        if (fonts == null) {
            fonts = new Fonts();
        }
        return fonts;
    }

    /**
     * Setting toolbar text typeface.
     */
    public static Typeface setToolbarTypface(Context context, String fontName) {
        return Typeface.createFromAsset(context.getAssets(), fontName);
    }

    /**
     * Set the font for for a Text view.
     *
     * @param textView textview who"s font has to be changed
     * @param fontType font type
     */
    public void setTextViewFont(TextView textView, int fontType) {
        textView.setTypeface(getTypeFace(textView.getContext(), fontType));
    }

    /**
     * Set the font for for a CheckBox.
     *
     * @param button   checkbox who"s font has to be changed
     * @param fontType font type
     */
    public void setCheckBoxFont(CheckBox button, int fontType) {
        button.setTypeface(getTypeFace(button.getContext(), fontType));
    }

    /**
     * Set the font for for a Edit Text view.
     *
     * @param editText edittext who"s font has to be changed
     * @param fontType font type
     */
    public void setEditTextFont(EditText editText, int fontType) {
        editText.setTypeface(getTypeFace(editText.getContext(), fontType));
    }

    /**
     * Set the font for for a Button.
     *
     * @param button   button who"s font has to be changed
     * @param fontType font type
     */
    public void setButtonFont(Button button, int fontType) {
        button.setTypeface(getTypeFace(button.getContext(), fontType));
    }

    /**
     * Set the font for for a TextInputLayout
     *
     * @param textInputLayout text input layout who"s font has to be changed
     * @param fontType        font type
     */
    public void setTextInputLayoutFont(TextInputLayout textInputLayout, int fontType) {
        textInputLayout.setTypeface(getTypeFace(textInputLayout.getContext(), fontType));
    }

    /**
     * get the appropriate Fonts, cached per font file.
     *
     * @param fontType font type
     * @return the typeface, or null for an unknown font type
     */
    public Typeface getTypeFace(Context context, int fontType) {
        // Stays null when fontType matches no case. Passing null to TextView.setTypeface falls
        // back to the default typeface.
        Typeface font = null;
        switch (fontType) {
            case ARIAL:
                font = mHashMap.get(FONT_ARIAL);
                // Only the first request for a font creates the Typeface. createFromAsset throws
                // if the asset file is absent.
                if (font == null) {
                    font = Typeface.createFromAsset(context.getAssets(), FONT_ARIAL);
                    mHashMap.put(FONT_ARIAL, font);
                }
                break;
            case MUSEO:
                font = mHashMap.get(FONT_MUSEO);
                if (font == null) {
                    font = Typeface.createFromAsset(context.getAssets(), FONT_MUSEO);
                    mHashMap.put(FONT_MUSEO, font);
                }
                break;
            case MUSEO_1:
                font = mHashMap.get(FONT_MUSEO_1);
                if (font == null) {
                    font = Typeface.createFromAsset(context.getAssets(), FONT_MUSEO_1);
                    mHashMap.put(FONT_MUSEO_1, font);
                }
                break;
            case MUSEO_2:
                font = mHashMap.get(FONT_MUSEO_2);
                if (font == null) {
                    font = Typeface.createFromAsset(context.getAssets(), FONT_MUSEO_2);
                    mHashMap.put(FONT_MUSEO_2, font);
                }
                break;
            case MUSEO_3:
                font = mHashMap.get(FONT_MUSEO_3);
                if (font == null) {
                    font = Typeface.createFromAsset(context.getAssets(), FONT_MUSEO_3);
                    mHashMap.put(FONT_MUSEO_3, font);
                }
                break;
        }
        return font;

    }


}
