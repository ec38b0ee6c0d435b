/*
 * Message event kinds, each carrying the fixed wire number that getNumber returns.
 */
package proto;

import encoding.NumberedEnum;

public enum MessageEvent implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int number;

    MessageEvent(int number2) {
        this.number = number2;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
