/*
 * Message with an integer type and optional text, which the one-argument constructor leaves null.
 */
package app.message;

public class TypeMessage {
    public int type;
    public String text;

    public TypeMessage(int type) {
        this.type = type;
    }

    public TypeMessage(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
