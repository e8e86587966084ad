package app.live2;

/** Callback receiving a key name and its value. */
public interface KeyValueListener {
    /** Called with the key name and its value. */
    void onValueChanged(String keyName, Object value);
}
