package core.util.text.builder;

public final class StringBuilders {

    private StringBuilders() {
    }

    /** A new builder that starts with the given text. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
