package oracle.ocs.core.util;

/**
 * Holds secret characters, such as a password, and hands out copies of them.
 */
public class SecureString {

    private final char[] m_chars;

    public SecureString(char[] chars) {
        m_chars = chars;
    }

    /**
     * Returns a fresh copy of the characters on each call.
     */
    public char[] secureCopy() {
        return m_chars.clone();
    }
}
