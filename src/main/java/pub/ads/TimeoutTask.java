/*
 * Reports a load as done when its time runs out, so the Attempt can leave the level without
 * waiting for the adapter.
 */
package pub.ads;

class TimeoutTask implements Runnable {
    TimeoutTask(Attempt attempt, int level, String unitKey) {
        this.attempt = attempt;
        this.level = level;
        this.key = unitKey;
    }

    final Attempt attempt;
    final int level;
    final String key;

    public void run() {
        this.attempt.onItemDone(this.level, this.key);
    }
}
