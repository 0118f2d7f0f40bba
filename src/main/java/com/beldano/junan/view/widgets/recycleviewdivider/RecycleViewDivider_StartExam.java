package com.beldano.junan.view.widgets.recycleviewdivider;

import android.content.Context;

/** The exam and practice grids: 10 dp gaps around and between the cards. */
public class RecycleViewDivider_StartExam extends RecycleViewDivider_TypicalAccident {

    public RecycleViewDivider_StartExam(Context context) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 1.5 is 15 px. The side gaps and
        // the row gaps use the same value.
        super((int) (10 * context.getResources().getDisplayMetrics().density + 0.5f),
                (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f));
    }
}
