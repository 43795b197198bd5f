package su.j2e.af.base;

/**
 * Event told apart from others by its tag.
 */
public class Event {
    public final String tag;

    public Event(String tag) {
        this.tag = tag;
    }

    public boolean isTag(String tag) {
        return (this.tag == null) ? tag == null : this.tag.equals(tag);
    }
}
