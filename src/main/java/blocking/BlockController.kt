package blocking

/** Another name the code gives blocker.BlockController. */
typealias BlockController = blocker.BlockController
