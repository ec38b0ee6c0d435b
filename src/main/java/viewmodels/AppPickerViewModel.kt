package viewmodels

/** The view model ScopedAction kind 12 loads for (DeviceInfoRunnable passes the device-info screen's). */
typealias AppPickerViewModel = app.lock.viewmodel.DeviceInfoViewModel
