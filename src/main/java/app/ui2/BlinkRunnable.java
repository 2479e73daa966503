/*
 * Makes a view blink by flipping its alpha between 1.0 and 0.3 and re-posting itself on that view
 * every second, so one post starts a repeating loop. Both ids behave the same.
 */
package app.ui2;

import android.view.View;

public final class BlinkRunnable implements Runnable {
    public final int lambdaId;
    public final View $this_blink;

    public BlinkRunnable(View view, int i) {
        this.lambdaId = i;
        this.$this_blink = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.lambdaId) {
            case 0:
                View view = this.$this_blink;
                // Above 0.5 it dims to 0.3, otherwise it restores 1.0, so successive ticks go 1.0,
                // 0.3, 1.0.
                view.setAlpha(view.getAlpha() > 0.5f ? 0.3f : 1.0f);
                view.postDelayed(this, 1000L);
                return;
            default:
                View view2 = this.$this_blink;
                view2.setAlpha(view2.getAlpha() > 0.5f ? 0.3f : 1.0f);
                view2.postDelayed(this, 1000L);
                return;
        }
    }
}
