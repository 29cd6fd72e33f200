# Layout "SelByDate", the shows aired on a month and day; one view per line: type|name|left|top|width|height|text size|background (#AARRGGBB or image)|text, in dip on a 320x480 base
label|lbltitle|0|0|320|40|22||Shows By Date
customlistview|lstselect|8|42|304|438|16|#FF1E1E1E|
