package app.rating;

/**
 * Hears how a RatingDialog ended: the stars given, or 0 when it was closed without rating.
 */
public interface RatingDialogListener {
    void onRatingDialogClosed(int stars);
}
