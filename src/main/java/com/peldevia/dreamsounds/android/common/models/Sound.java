/*
 * Holds a fixed catalogue of sounds, each made of a base filename, a display name and a
 * description. Every resource name the rest of the app needs is derived from that base filename:
 * the audio name is the lowercased filename, the thumbnail and main image names lowercase it and
 * add a suffix, and the preview name adds a suffix while keeping the original case. The instance
 * getters call static helpers, so callers can also derive these names from a bare filename without
 * a Sound object.
 */
package com.peldevia.dreamsounds.android.common.models;

public class Sound {

    @SuppressWarnings("UnusedDeclaration")
    private static final String TAG = Sound.class.getName();

    /** Sound data */
    public final static Sound[] DATA = {

            // A
            new Sound("Amazon_Jungle", "Amazon Jungle", "Settle down for the night in the Amazon jungle. " + "" +
                    "Listen to the dense rainforest come alive with " + "" +
                    "insects, crickets and tree frogs."),

            // B
            new Sound("Babbling_Stream_Original", "Babbling Stream", "Let your troubles wash away with the sounds of a mountain stream flowing through boulders and ancient rocks."),

            // C
            new Sound("Cat_Purring", "Cat Purring", "The sound of a contented little Tabby kitten purring away."),
            new Sound("Ceiling_Fan", "Ceiling Fan", "It's hot! This old ceiling fan provides a cooling breeze and a soothing mechanical whir to help you gently drift off to sleep."),
            new Sound("City_Noise_Original", "City Noise", "Let the ambient sounds of Tokyo city at night gently lull you to sleep."),
            new Sound("Crickets_Original", "Crickets and Frogs", "The dusk chorus of crickets and frogs in South Africa will soothe and calm your spirit."),

            // F
            new Sound("Formula_1", "Formula 1", "Onboard recording of a Formula 1 car doing a flying lap at the Bahrain Grand Prix. "),

            // G
            new Sound("Grandfather_Clock", "Grandfather Clock", "This antique grandfather clock has a mechanical tick with real character. Focus on the repetitive tick-tock to take your mind off the stresses of the day."),

            // H
            new Sound("Howling_Gale", "Howling Gale", "Imagine you're in a tropical storm with the wind howling around your windows and doors, luckily you're safely tucked up in bed!"),

            // L
            new Sound("Large_Waterfall", "Large Waterfall", "Hear the awesome power of nature at work as tropical rainstorm waters crash down over rocks and vegetation into a beautiful lagoon."),

            // R
            new Sound("Rain_Original", "Rain", "A torrential downpour beats down on to brick paths and wooden roofs. "),
            new Sound("Rain_On_Tent", "Rain On Tent", "Snuggle up in your tent as the rain beats down all around you."),

            // S
            new Sound("Stream_Under_Bridge", "Stream Under Bridge", "You are walking in the countryside and you stumble across an ancient stone bridge with a gentle stream running beneath it. If you listen carefully you can hear the water echo from the underside of the bridge as it travels over shallow rocks. "),

            // T
            new Sound("Thunder_Storm_Original", "Thunder Storm", "Snuggle up under the covers as thunder rolls, lightning flashes and torrential rain beats against your window."),
            new Sound("Train_Ride", "Train Ride", "This old train make a familiar clickety-clack as it travels along miles of tracks. "),
            new Sound("Tropical_Rainforest_Original", "Tropical Rainforest", "Listen to birds of paradise including the Northern Whipbird and Riflebirds in this magical recording of a tropical rainforest."),

            // V
            new Sound("Vacuum_Cleaner", "Vacuum Cleaner", "The vacuum cleaner is one of the most familar sounds of the household. Don't worry though, you don't have to do any cleaning! "),

            // W
            new Sound("Waterfall_Original", "Waterfall", "Lounge by this beautiful waterfall and let your stress wash away. Perfect for Tinnitus sufferers."),
            new Sound("Waves_Original", "Waves", "Relax on this paradise island and listen to the waves roll in during this amazing sunset."),
            new Sound("White_Noise_Original", "White Noise", "Hear the birth of the universe! White noise, also known as cosmic background " +
                    "microwave radiation, comes from particles emitted when the universe was " +
                    "born."),
            new Sound("Wind_Chimes_Original", "Wind Chimes", "A gentle wind blows through long tubular chimes as you meditate inside this tranquil Thai temple."),
            new Sound("Wood_Fire", "Wood Fire", "There is nothing as comforting as a roaring fire, " +
                    "listen to the logs crackle and pop as they " +
                    "provide a warm relaxing glow.")
    };

    /** The filename */
    private final String filename;

    /** The display name used in the list of sounds */
    private final String name;

    /** The description used in the list of sounds */
    private final String description;

    /**
     * Constructor
     * 
     * @param filename Filename
     * @param name Display name
     * @param description Description of the sound
     */
    public Sound(String filename, String name, String description) {
        super();
        // All three fields are final and assigned only here, so a Sound never changes after
        // construction. Nothing is checked for null: a null filename makes the lowercasing helpers
        // throw NullPointerException, and the preview helper returns "null_preview".
        this.filename = filename;
        this.name = name;
        this.description = description;
    }

    @Override
    public String toString() {
        // Pairs the display name with the base filename, for example "Rain (filename:
        // Rain_Original)".
        return name + " (filename: " + filename + ")";
    }

    /**
     * @return the filename
     */
    public String getFilename() {
        return filename;
    }

    /**
     * @return the display name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the thumbnail image filename, lowercase with "_thumb" appended
     */
    public String getThumbImageFilename() {
        // Delegates to the static helper, so "Cat_Purring" gives "cat_purring_thumb".
        return createThumbImageFilename(filename);
    }

    /** @return the main image filename, lowercase with "_main" appended */
    public String getMainImageFilename() {
        // Same derivation with a different suffix, so "Cat_Purring" gives "cat_purring_main".
        return createMainImageFilename(filename);
    }

    /** @return the preview image filename with "_preview" appended */
    public String getPreviewImageFilename() {
        // Unlike the thumbnail and main names, this keeps the original case, so "Cat_Purring"
        // gives "Cat_Purring_preview".
        return createPreviewImageFilename(filename);
    }

    /**
     * The audio name carries no suffix, so "Wood_Fire" gives "wood_fire".
     */
    public String getAudioFilename() {
        return createAudioFilename(filename);
    }

    /**
     * Uses String.toLowerCase() with no argument, which lowercases according to the device's
     * default locale.
     */
    public static String createThumbImageFilename(String filename) {
        return filename.toLowerCase() + "_thumb";
    }

    public static String createMainImageFilename(String filename) {
        return filename.toLowerCase() + "_main";
    }

    public static String createPreviewImageFilename(String filename) {
        // Appends the suffix with no case change, so the result keeps whatever case the caller
        // passed in.
        return filename + "_preview";
    }

    /** @return the audio filename, the lowercase filename */
    public static String createAudioFilename(String filename) {
        // Only lowercases the name and adds no extension, so "Train_Ride" gives "train_ride".
        return filename.toLowerCase();
    }

}
