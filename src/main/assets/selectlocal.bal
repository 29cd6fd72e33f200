# Layout "SelectLocal", the downloaded shows; one view per line: type|name|left|top|width|height|text size|background (#AARRGGBB or image)|text, in dip on a 320x480 base
label|lbltitle|0|0|320|40|22||Local Shows
customlistview|lstselect|8|42|304|438|16|#FF1E1E1E|
