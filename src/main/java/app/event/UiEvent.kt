package app.event

/** An action a scan screen hands to its view model. */
interface UiEvent
