/*
 * Gives descriptors.DescriptorKinds its name in app.descriptors.
 */
package app.descriptors

typealias DescriptorKinds = descriptors.DescriptorKinds
