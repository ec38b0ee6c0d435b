/*
 * Static holder of four shared DialogRateAppBinding instances, built once when the class loads, in
 * fields named for int, long, string and double. Each wraps its implementation object with one
 * code on Android and another elsewhere. The int and long fields use 25 or 27, and the string and
 * double fields use 26 or 28.
 */
package app.serialization;

import app.coroutines.PermissionRationaleCallback;
import app.work.DialogRateAppBinding;

import platform.Platform;

public abstract class SerializerRegistry {
    public static final DialogRateAppBinding intSerializer;
    public static final DialogRateAppBinding longSerializer;
    public static final DialogRateAppBinding stringSerializer;
    public static final DialogRateAppBinding doubleSerializer;

    static {
        PermissionRationaleCallback intImplP = new PermissionRationaleCallback(8);
        // Platform.isAndroid is read once here and reused for all four choices.
        boolean isAndroid = Platform.isAndroid;
        intSerializer = isAndroid ? new DialogRateAppBinding(intImplP, 25) : new DialogRateAppBinding(intImplP, 27);

        PermissionRationaleCallback longImplP = new PermissionRationaleCallback(9);
        longSerializer = isAndroid ? new DialogRateAppBinding(longImplP, 25) : new DialogRateAppBinding(longImplP, 27);

        DefinitionLambda stringImpl = new DefinitionLambda(0);
        stringSerializer = isAndroid ? new DialogRateAppBinding(stringImpl, 26) : new DialogRateAppBinding(stringImpl, 28);

        DefinitionLambda doubleImpl = new DefinitionLambda(1);
        doubleSerializer = isAndroid ? new DialogRateAppBinding(doubleImpl, 26) : new DialogRateAppBinding(doubleImpl, 28);
    }
}
