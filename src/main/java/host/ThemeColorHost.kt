package host

/** A screen whose status bar takes the colour of the page shown in it (the main screen). */
interface ThemeColorHost
