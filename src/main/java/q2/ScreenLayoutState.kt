package q2

interface ScreenLayoutState
