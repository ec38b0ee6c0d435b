package hosts

/** The main screen that hosts the Home/Tools/Settings pages; it takes the pages' theme colour. */
interface MainScreenHost : host.ThemeColorHost
