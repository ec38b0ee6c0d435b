/*
 * Renames the risk package's scan request and event types for model code.
 */
package app.model

typealias ItemRequest = app.risk.ItemRequest
typealias ItemEvent = app.risk.ItemEvent
