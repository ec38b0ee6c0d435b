package lock

typealias LockModuleType = lockmodel.LockModuleType
