package app.mapping

/** Marks a handler that maps one value to another. */
interface Mapper
