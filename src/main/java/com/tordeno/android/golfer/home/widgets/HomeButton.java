/*
 * A plain button whose title comes from its ExecutableAction. The action is kept so the listener,
 * and getAction, can tell which button was pressed. A null listener makes taps do nothing, because
 * the click handler checks it on each tap.
 */
package com.tordeno.android.golfer.home.widgets;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.tordeno.android.golfer.entities.ExecutableAction;

/**
 * A home screen button that launches its action through the listener.
 */
public class HomeButton extends AppCompatButton {

    public interface HomeButtonListener {
        void homeButtonClicked(HomeButton button, ExecutableAction action);
    }

    private final ExecutableAction action;

    public HomeButton(Context context, ExecutableAction action, HomeButtonListener listener) {
        super(context);
        this.action = action;
        setText(action.getTitle());
        setAllCaps(false);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (listener != null) listener.homeButtonClicked(this, action);
        });
    }

    public ExecutableAction getAction() {
        return action;
    }
}
