package descriptors

/** A descriptor built from a DescriptorBuilder (app.descriptors.DescriptorImpl). */
typealias DescriptorImpl = app.descriptors.DescriptorImpl
