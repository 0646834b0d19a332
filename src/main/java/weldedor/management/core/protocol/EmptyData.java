/*
 * Payload marker whose flag starts true; response entities compare payloads to a shared instance
 * by identity, since equals is inherited.
 */
package weldedor.management.core.protocol;

/**
 * <pre>
 * 
 * Empty Data Information.
 * 
 * @see ResponseEntityEmptyData
 */
public class EmptyData {
    private boolean emptyData = true;

    public EmptyData() {
    }

    public boolean isEmptyData() {
        return emptyData;
    }

    public void setEmptyData(boolean emptyData) {
        this.emptyData = emptyData;
    }
}
