package app.json

/** One element of a JSON tree. */
abstract class Node
