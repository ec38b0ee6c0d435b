package lockscreen

typealias PatternStage = pattern.PatternStage
