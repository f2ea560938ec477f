package avalon.galaxyphoto.galaxyphotoeditor;

class DotsAnimator implements Runnable {
    final DotsProgressBar bar;

    DotsAnimator(DotsProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        // The step turns back before it would leave the row at either end.
        if (bar.activeDot + bar.dotStep < 0 || bar.activeDot + bar.dotStep >= bar.dotsCount) {
            bar.dotStep = -bar.dotStep;
        }
        bar.activeDot += bar.dotStep;
        bar.invalidate();
        bar.handler.postDelayed(this, 300);
    }
}
