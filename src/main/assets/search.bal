# Layout "search", the title search; one view per line: type|name|left|top|width|height|text size|background (#AARRGGBB or image)|text, in dip on a 320x480 base
label|lbltitle|0|0|320|40|22||Search Shows
edittext|txtsearch|5|40|265|45|16|#FF303030|
imageview|imgsearch|275|47|40|30|0|search.png|
customlistview|lstselect|8|87|304|393|16|#FF1E1E1E|
