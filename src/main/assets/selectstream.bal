# Layout "SelectStream", the streamed shows by genre and series; one view per line: type|name|left|top|width|height|text size|background (#AARRGGBB or image)|text, in dip on a 320x480 base
label|lbltitle|0|0|320|40|22||Streamed Shows
button|btnseries|15|40|90|45|16|#FF404040|Series
button|btngenre|115|40|90|45|16|#FF404040|Genre
button|btnrandom|215|40|90|45|16|#FF404040|Random
customlistview|lstselect|8|87|304|393|16|#FF1E1E1E|
