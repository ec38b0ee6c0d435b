package sa

/** The result bundle an encoder subclass receives. */
typealias Bundle2 = android.os.Bundle
