/*
 * Message value with an integer status and three untyped slots, obj, obj2 and tag, that callers
 * fill as needed. The one-argument constructor leaves all three null, and toString prints all four
 * fields.
 */
package app.message;

public class DownloadMessage {
    public int status;
    public Object obj;
    public Object obj2;
    public Object tag;

    public DownloadMessage(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DownloadMessage{" +
                "status=" + status +
                ", obj=" + obj +
                ", obj2=" + obj2 +
                ", tag=" + tag +
                '}';
    }

    public DownloadMessage(int status, Object obj){
        this.status = status;
        this.obj = obj;
    }
}
