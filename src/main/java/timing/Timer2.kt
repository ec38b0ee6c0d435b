package timing

/** Another name the code gives clock.Timer2. */
typealias Timer2 = clock.Timer2
