/*
 * Toggle button carrying target, component and parent strings, read from XML attributes or set to
 * fixed placeholders when built in code; it labels itself with the component string and uses a
 * shared selector drawable as background.
 */
package com.cyvatix.wirewizard.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.cyvatix.wirewizard.R;

public class ToggleButton extends android.widget.ToggleButton {

    // ------- custom attributes
    // target is defined in attrs.xml
    private final String target;
    private final String component;
    private final String parent;

    private static final String NO_TARGET = "no_target";
    private static final String NO_COMPONENT = "no_component";
    private static final String NO_PARENT = "no_parent";


    public ToggleButton(Context context) {
        super(context);
        // Placeholders keep the getters from returning null for buttons built in code;
        // TableButtonGroup compares getTarget against "action", which these never match.
        target = NO_TARGET;
        component = NO_COMPONENT;
        parent = NO_PARENT;
        init();
    }


    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ToggleButton, 0, 0);
        // A missing attribute gives null.
        target = a.getString(R.styleable.ToggleButton_target);
        component = a.getString(R.styleable.ToggleButton_name);
        parent = a.getString(R.styleable.ToggleButton_parent);
        a.recycle();
        init();
    }



    private void init() {
        // Using the same string for the text and both states keeps the label unchanged when the
        // button is checked or unchecked.
        setText(component);
        setTextOn(component);
        setTextOff(component);
        setBackgroundDrawable(getResources().getDrawable(R.drawable.toggle_button_selector));
    }



    public String getTarget() {
        return target;
    }

    public String getComponent() {
        return component;
    }

    public String getParentComponent() {
        return parent;
    }


}
