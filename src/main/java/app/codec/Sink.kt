package app.codec

/** Marks a handler that receives encoded output. */
interface Sink
