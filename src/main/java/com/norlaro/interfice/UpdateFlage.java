package com.norlaro.interfice;

/**
 * Told by help/StyleHelper when the app's style changes.
 */
public interface UpdateFlage {

    void Flage(Type type);

    enum Type {
        STYLE_DEFAULT(0), STYLE_KING(1), STYLE_BALK(2), STYLE_POWDER(3), STYLE_FIVE(4);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * The style with this value; an unknown value gives STYLE_DEFAULT.
         */
        public static Type getenum(int value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return STYLE_DEFAULT;
        }
    }
}
