package pub.ads;

/**
 * Treats a load that is too slow as finished. Its level number makes it harmless if it fires after
 * the level moved on.
 */
class TimeoutTask implements Runnable {
    TimeoutTask(Attempt attempt, int num, String unitKey) {
        this.attempt = attempt;
        this.attemptNo = num;
        this.key = unitKey;
    }

    final Attempt attempt;
    final int attemptNo;
    final String key;

    public void run() {
        this.attempt.onItemDone(this.attemptNo, this.key);
    }
}
