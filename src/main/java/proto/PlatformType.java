/*
 * Client platform kinds, each tied to a fixed wire number with UNKNOWN_OS at 0, exposed through
 * getNumber.
 */
package proto;

import encoding.NumberedEnum;

public enum PlatformType implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3),
    ;

    public final int number;

    private PlatformType(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
