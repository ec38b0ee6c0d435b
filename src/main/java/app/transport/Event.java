/*
 * Immutable event holding a required payload, a priority and an optional productData, with equals
 * and hashCode taken over all three.
 */
package app.transport;

import app.transport.b_2;
import app.transport.d_2;

public final class Event {
    public final b_2 productData;
    public final d_2 priority;
    public final Object payload;

    public Event(Object obj, d_2 priority, b_2 productData) {
        // Only the payload is checked for null here.
        if (obj == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = obj;
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        Event event;
        b_2 productData;
        if (obj instanceof Event) {
            event = (Event) obj;
        } else {
            return false;
        }
        productData = event.productData;
        // Events match only when payload and priority are equal and productData is either null in
        // both or equal.
        if (this.payload.equals(event.payload)) {
            if (this.priority.equals(event.priority)) {
                b_2 productData2 = this.productData;
                // Null productData counts as equal only to another null productData.
                if (productData2 == null) {
                    if (productData == null) {
                    } else {
                        return false;
                    }
                } else if (!productData2.equals(productData)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode3;
        // Each field is folded in by XOR, then multiplied by 1000003; with productData null its
        // part is 0, so the result is (hashCode ^ 0) * 1000003.
        int hashCode = ((((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003) ^
                this.priority.hashCode()) * 1000003;
        b_2 productData2 = this.productData;
        if (productData2 == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = productData2.hashCode();
        }
        return (hashCode ^ hashCode3) * 1000003;
    }

    @Override
    public final String toString() {
        // code and eventContext are not fields here, so both always print as the text null.
        String str = "null";
        return "Event{code=" + str +
                ", payload=" +
                this.payload +
                ", priority=" +
                this.priority +
                ", productData=" +
                this.productData +
                ", eventContext=" +
                str +
                "}";
    }
}
